package com.dalmefen.notesv3library.common.model.notes.formschema;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a form schema: the root elements (tabs, or sections when there is no tab). The
 * list stays null when the JSON omits it.
 */
public class Schema {
    @SerializedName("name")
    private String name;

    @SerializedName("elements")
    private List<Element> elements;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Element> getElements() {
        return elements;
    }

    public void setElements(List<Element> elements) {
        this.elements = elements;
    }
}
