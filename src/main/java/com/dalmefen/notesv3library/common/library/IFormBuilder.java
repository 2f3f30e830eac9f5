/*
 * Contract for showing a form Schema inside an activity's container, and for asking the shown form
 * to refresh its tab details afterwards.
 */
package com.dalmefen.notesv3library.common.library;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmefen.notesv3library.common.model.notes.formschema.Schema;
import com.dalmefen.notesv3library.common.screen.form.FormView;

public interface IFormBuilder {
    FormView renderSchema(AppCompatActivity activity, ViewGroup container, Schema schema);

    void refreshTabDetailsView();
}
