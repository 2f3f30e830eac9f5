package com.dalmefen.notesv3library.formbuilder.interfaces;

/**
 * Interface can be implemented by anything that
 * manages instances that want to use a {@link IFormBehaviorHandler}
 * e.g. activities or fragments that create the form and elements
 * so they can easily pass the handler along by itself if needed
 */
public interface IFormBehaviorProvider {
    /**
     * Provide the {@link IFormBehaviorHandler} that this implementations
     * is using
     *
     * @return a {@link IFormBehaviorHandler} that is used
     */
    IFormBehaviorHandler provideFormBehaviorHandler();

    /**
     * Sets the given {@link IFormBehaviorHandler} to be used
     * by this class
     *
     * @param handler The handler to use
     */
    void setFormBehaviorHandler(IFormBehaviorHandler handler);

}
