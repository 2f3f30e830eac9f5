/*
 * HttpException whose message is always the fixed 500 status text.
 */
package com.dalmefen.notesv3library.common.model.exceptions;

public class InternalServerErrorException extends HttpException {
    @Override
    public String getMessage() {
        return "500 Internal server error";
    }
}
