package com.dalmefen.notesv3library.common.service.providers.interfaces;

import android.view.View;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;

/**
 * Defines a contract to handle any type of resource specified for a given element
 */
public interface IElementResourceHandler {

    /**
     * Processes a given resource type for the specified element
     *
     * @param element Element to process a resource for
     * @param view    View that the resource was to be ran on
     */
    void handleResource(Element element, View view);
}
