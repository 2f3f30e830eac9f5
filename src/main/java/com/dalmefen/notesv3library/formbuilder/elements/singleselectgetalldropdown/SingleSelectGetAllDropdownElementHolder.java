/*
 * Binds a single-select dropdown after fetching its options through a replaceable static lookup,
 * writing those options into the element and then running the parent dropdown's bind. Results are
 * applied only if the holder is still bound to the same element, so answers that arrive after a
 * rebind or unbind are dropped.
 */
package com.dalmefen.notesv3library.formbuilder.elements.singleselectgetalldropdown;

import android.content.Context;
import android.view.View;

import com.dalmefen.notesv3library.common.model.callbacks.ObjectCallback;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;
import com.dalmefen.notesv3library.formbuilder.elements.singleselectdropdown.SingleSelectDropdownElementHolder;

import java.util.List;

public class SingleSelectGetAllDropdownElementHolder extends SingleSelectDropdownElementHolder {
    /**
     * Shared by every instance, and setOptionLookup replaces it for all of them. The default
     * answers synchronously with the element's own options, so bind finishes before getOptions
     * returns.
     */
    private static IOptionLookup sOptionLookup = new IOptionLookup() {};

    public SingleSelectGetAllDropdownElementHolder(View view, Context context) {
        super(view, context);
        NotesV3Injector.get().inject(this);
    }

    @Override
    public void bind(Element element) {
        if (null == element) {
            return;
        }

        mElement = element;
        sOptionLookup.getOptions(element, options -> {
            // Compares by identity with the latest bound element; unbind sets mElement to null, so
            // a callback arriving afterwards does nothing.
            if (mElement == element) {
                element.setOptions(options);
                super.bind(element);
            }
        });
    }

    @Override
    public void unbind() {
        super.unbind();
        this.mElement = null;
    }

    public static void setOptionLookup(final IOptionLookup lookup) {
        sOptionLookup = lookup;
    }

    public interface IOptionLookup {
        default void getOptions(final Element element, final ObjectCallback<List<Option>> onResult) {
            onResult.onCallback(element.getOptions());
        }
    }
}
