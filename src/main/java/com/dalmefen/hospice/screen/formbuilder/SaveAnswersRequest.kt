/*
 * Sends the given answers map to the form remote service under the current visit's id.
 */
package com.dalmefen.hospice.screen.formbuilder

suspend fun NotesV3FormBuilderPresenter.saveAnswersRequest(answersMap: Map<String, Any?>) {
    mFormRemoteService.saveAnswers(mModel.getVisit().id, answersMap)
}
