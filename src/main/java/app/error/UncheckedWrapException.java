/*
 * Wraps any throwable, possibly null, as the cause of an unchecked exception.
 */
package app.error;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class UncheckedWrapException extends RuntimeException {

    public UncheckedWrapException(@NullableDecl Throwable e) {
        super(e);
    }

}
