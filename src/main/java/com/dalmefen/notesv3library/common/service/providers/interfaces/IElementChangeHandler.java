package com.dalmefen.notesv3library.common.service.providers.interfaces;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.secondarydata.PrimaryData;
import com.dalmefen.notesv3library.common.model.notes.secondarydata.SecondaryData;

import java.util.List;

/**
 * Provides a callback contract when an element's value changes
 */
public interface IElementChangeHandler {

    /**
     * Called when a given element or any of its children (if it's an option set) have changed state
     *
     * @param element Element that has changed
     */
    void onElementChanged(Element element);

    /**
     * Called when a list of elements or any of their children (if they're an option set) have changed state
     *
     * @param elementList List of element that have changed
     */
    void onElementsChanged(List<Element> elementList);

    /**
     * Called when an element is passed from secondary data source
     *
     * @param element          element with secondary reference type
     * @param secondaryDataSet data from secondary data source, e.g rest api
     */
    void onElementWithSecondaryDataChanged(Element element, List<SecondaryData> secondaryDataSet);

    /**
     * Called when an element is passed from secondary data source
     *
     * @param element          element with secondary reference type
     * @param secondaryDataSet data from secondary data source, e.g rest api
     * @param primaryData      this object is linked to {@link SecondaryData#foreignPrimaryDataId}
     */
    default void onElementWithSecondaryDataChanged(Element element, List<SecondaryData> secondaryDataSet, PrimaryData primaryData) {
        // Implementations that do not override this overload drop primaryData and receive only the
        // element and secondary data; override it to use the linked primary data.
        onElementWithSecondaryDataChanged(element, secondaryDataSet);
    }
}
