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

# Framework attributes newer than the API 29 framework-res that aapt2 links against (android-res.sh
# strips their declarations); a library built on them still reads their styleable index, so they
# are put back into that library's own R with their public ids, which the SDK 35 runtime knows.
NEWER_FRAMEWORK_ATTRS = {'lStar': 0x0101063b}

def add_framework_attr(values, styleable, field, attr_id):
    ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', values[('styleable', styleable)][1])]
    pos = sum(1 for i in ids if i < attr_id)
    ids.insert(pos, attr_id)
    values[('styleable', styleable)] = ('int[]', '{ ' + ', '.join(f'0x{i:08x}' for i in ids) + ' }')
    for (typ, name), (kind, value) in list(values.items()):
        if typ == 'styleable' and kind == 'int' and name.startswith(styleable + '_') and int(value) >= pos:
            values[(typ, name)] = (kind, str(int(value) + 1))
    values[('styleable', field)] = ('int', str(pos))

def write(package, keys):
    if os.path.exists(os.path.join(src, *package.split('.'), 'R.java')):
        return
    values = {key: linked[key] for key in keys if key in linked}
    for (typ, name) in keys:
        m = re.match(r'(\w+)_android_(\w+)$', name)
        if typ == 'styleable' and (typ, name) not in linked and m and m.group(2) in NEWER_FRAMEWORK_ATTRS \
                and ('styleable', m.group(1)) in values:
            add_framework_attr(values, m.group(1), name, NEWER_FRAMEWORK_ATTRS[m.group(2)])
    by_type = {}
    for (typ, name) in values:
        by_type.setdefault(typ, []).append(name)
    out = [f'package {package};', '', 'public final class R {']
    for typ in sorted(by_type):
        out.append(f'  public static final class {typ} {{')
        for name in sorted(by_type[typ]):
            kind, value = values[(typ, name)]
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
