/*
 * Binds a multi-select dropdown whose options come from a lookup shared by all holders. After the
 * lookup answers, the options are written into the element and the parent's bind runs. The answer
 * may arrive later, so the holder keeps the element it was last asked to show and ignores answers
 * for any other element. With no lookup installed, the default answers at once with the element's
 * own options.
 */
package com.dalmefen.notesv3library.formbuilder.elements.multiselectgetalldropdown;

import android.content.Context;
import android.view.View;

import com.dalmefen.notesv3library.common.model.callbacks.ObjectCallback;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;
import com.dalmefen.notesv3library.formbuilder.elements.multiselectdropdown.MultiSelectDropdownElementHolder;

import java.util.List;

public class MultiSelectGetAllDropdownElementHolder extends MultiSelectDropdownElementHolder {
    /**
     * Static, so one lookup serves every holder, and setOptionLookup affects every bind after the
     * call.
     */
    private static IOptionLookup sOptionLookup = new IOptionLookup() {};
    private Element mElement;


    public MultiSelectGetAllDropdownElementHolder(View itemView, Context context) {
        super(itemView, context);
        NotesV3Injector.get().inject(this);
    }

    @Override
    public void bind(Element element) {
        if(null != element) {
            mElement = element;
            sOptionLookup.getOptions(element, options -> {
                // Identity check. For example, bind A, then bind B, then A's answer arrives:
                // mElement is B, so A's options are dropped.
                if(mElement == element) {
                    // Written into the element first because the parent's bind reads the options
                    // from it.
                    element.setOptions(options);
                    MultiSelectGetAllDropdownElementHolder.super.bind(element);
                }
            });
        }
    }

    @Override
    public void unbind(){
        super.unbind();
        // Nulling the element turns any pending lookup answer into a no-op.
        mElement = null;
    }

    public static void setOptionLookup(IOptionLookup optionLookup) {
        sOptionLookup = optionLookup;
    }


    public interface IOptionLookup {

        /**
         * @param element the element representing this formblock
         * @param callback the finish calling function, passing in the options list
         */
        default void getOptions(Element element, ObjectCallback<List<Option>> callback) {
            // Runs the callback synchronously, before getOptions returns.
            callback.onCallback(element.getOptions());
        }
    }

}
