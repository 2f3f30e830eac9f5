/*
 * HttpException whose message is always the fixed 404 status text.
 */
package com.dalmefen.notesv3library.common.model.exceptions;

public class PageNotFoundException extends HttpException {
    @Override
    public String getMessage() {
        return "404 page not found exception";
    }
}
