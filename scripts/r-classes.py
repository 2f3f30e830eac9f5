#!/usr/bin/env python3
"""Writes R.java for the app's packages (every symbol of target/R.txt) and for each AAR's package
(the symbols of its own R.txt, with the linked values). Packages whose R is kept in src/main/java are
left alone."""
import os, re, sys

target, src = sys.argv[1], sys.argv[2]
APP_PACKAGES = ['com.dalmefen.hospice', 'com.dalmefen.notesv3library', 'com.dalmefen.chipslibrary']

def read_symbols(path):
    rows = {}
    with open(path) as f:
        for line in f:
            m = re.match(r'(int(?:\[\])?) (\w+) (\w+) (.*)$', line.strip())
            if m:
                rows[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return rows

linked = read_symbols(os.path.join(target, 'R.txt'))

def write(package, keys):
    if os.path.exists(os.path.join(src, *package.split('.'), 'R.java')):
        return
    by_type = {}
    for (typ, name) in keys:
        if (typ, name) in linked:
            by_type.setdefault(typ, []).append(name)
    out = [f'package {package};', '', 'public final class R {']
    for typ in sorted(by_type):
        out.append(f'  public static final class {typ} {{')
        for name in sorted(by_type[typ]):
            kind, value = linked[(typ, name)]
            out.append(f'    public static final {kind} {name} = {value};')
        out.append('  }')
    out.append('}')
    folder = os.path.join(target, 'generated-sources', 'r', *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('\n'.join(out) + '\n')

for package in APP_PACKAGES:
    write(package, linked.keys())

aar_root = os.path.join(target, 'aar')
packages = {}
for name in sorted(os.listdir(aar_root)):
    manifest = os.path.join(aar_root, name, 'AndroidManifest.xml')
    rtxt = os.path.join(aar_root, name, 'R.txt')
    if not (os.path.exists(manifest) and os.path.exists(rtxt)):
        continue
    m = re.search(r'package="([\w.]+)"', open(manifest).read())
    if m and m.group(1) not in APP_PACKAGES:
        packages.setdefault(m.group(1), set()).update(read_symbols(rtxt).keys())
for package, keys in packages.items():
    write(package, keys)
