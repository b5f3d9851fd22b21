/*
 * Extends Throwable directly, so it is a checked type that catch (Exception) blocks do not catch.
 */
package com.ixterio.sgj.modulecore.exception;

public class FileDownloadErrorException extends Throwable {
    public FileDownloadErrorException() {
        super();
    }

    public FileDownloadErrorException(String message) {
        super(message);
    }
}
