/*
 * Holds whether the drawing surface currently contains any ink.
 */
package com.dalmefen.hospice.screen.consent.consentsignature

class ConsentSignatureModel {

    var hasValidSignature: Boolean = false
}
