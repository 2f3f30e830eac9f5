package com.dalmefen.notesv3library.formbuilder.interfaces;

import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementBehaviorHandler;

/**
 * Interface for behaviors that is specific to the form
 */
public interface IFormBehaviorHandler extends IElementBehaviorHandler {
}
