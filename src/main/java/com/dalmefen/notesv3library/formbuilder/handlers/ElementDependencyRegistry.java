/*
 * Maps each dependency name to the form elements that must be re-evaluated when it changes, and
 * seeds missing dependency values. registerElement files an element under every target of its
 * value dependencies, or under every plain dependency name when it has none. getRegisteredElements
 * returns that list to the dependency handler. The map lasts until clear, which leaves the values
 * in the lookup service untouched.
 */
package com.dalmefen.notesv3library.formbuilder.handlers;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.ValueDependency;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementDependencyLookupService;
import com.dalmefen.notesv3library.common.util.extensions.Collections;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyRegistry;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ElementDependencyRegistry implements IElementDependencyRegistry
{
    /**
     * Each list keeps registration order and holds an element once, as judged by Element.equals.
     */
    private Map<String, List<Element>> mDependencyMap;

    @Inject
    IElementDependencyLookupService mElementDependencyLookupService;

    public ElementDependencyRegistry(){
        NotesV3Injector.get().inject(this);
        mDependencyMap = new HashMap<>();
    }

    @Override
    public void registerElement(Element element)
    {
        // Value dependencies take precedence, so plain names on the same element are not
        // registered.
        if (!Collections.isNullOrEmpty(element.getValueDependencies()))
        {
            for (ValueDependency dependency : element.getValueDependencies())
            {
                registerDependency(dependency.getTargetName(), element);
                addDefaultValueIfNeeded(dependency);
            }
        }
        else if (!Collections.isNullOrEmpty(element.getDependencies())) {
            for (String dependencyName : element.getDependencies()) {
                registerDependency(dependencyName, element);
            }
        }
    }

    /**
     * Seeds false only when no value exists yet and the first expected value reads as true. For
     * example, [true] or ["TRUE"] seeds false, while ["yes"] or [false] seeds nothing.
     */
    private void addDefaultValueIfNeeded(ValueDependency valueDependency) {
        String dependencyName = valueDependency.getTargetName();
        if (!mElementDependencyLookupService.dependencyExists(dependencyName) && !Collections.isNullOrEmpty(valueDependency.getValues()))
        {
            boolean defaultValue = Boolean.parseBoolean(String.valueOf(valueDependency.getValues().get(0)));

            if (defaultValue)
            {
                mElementDependencyLookupService.setDependencyValue(dependencyName, Boolean.FALSE);
            }
        }
    }


    @Override
    public void registerDependency(String dependency, Element element)
    {
        if (!mDependencyMap.containsKey(dependency))
        {
            mDependencyMap.put(dependency, new LinkedList<>());
        }

        List<Element> elements = mDependencyMap.get(dependency);

        if (elements != null && !elements.contains(element))
        {
            elements.add(element);
        }
    }


    @Override
    public List<Element> getRegisteredElements(String dependencyFieldName)
    {
        // Returns null for a name that was never registered.
        return mDependencyMap.get(dependencyFieldName);
    }

    @Override
    public boolean hasDependency(String dependency)
    {
        return mDependencyMap.containsKey(dependency);
    }

    @Override
    public void clear()
    {
        mDependencyMap.clear();
    }
}
