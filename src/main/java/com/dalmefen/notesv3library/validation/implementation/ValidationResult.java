package com.dalmefen.notesv3library.validation.implementation;

import com.dalmefen.notesv3library.validation.interfaces.IValidationResult;

/**
 * Result of a validation; type 0 is normal, 1 an error, 2 a warning and 4 a success
 */
public class ValidationResult implements IValidationResult
{
    /**
     * Shared by every no-argument normal() call, so setFlags on it changes the result all those
     * callers see.
     */
    private static final IValidationResult sNormalValidationResult = new ValidationResult(0, "", 0);

    private int mType;
    private String mMessage; // validation message, e.g. the error count of a section
    private int mFlags;

    private ValidationResult(int type, String errors, int viewFlags)
    {
        mType = type;
        mMessage = errors;
        mFlags = viewFlags;
    }


    public static IValidationResult error(String message)
    {
        return new ValidationResult(1, message, 0);
    }

    public static IValidationResult error(String message, int viewFlags)
    {
        return new ValidationResult(1, message, viewFlags);
    }

    public static IValidationResult warning(String message)
    {
        return new ValidationResult(2, message, 0);
    }


    public static IValidationResult normal()
    {
        return sNormalValidationResult;
    }

    /**
     * A new instance on every call, so flags stay separate per result.
     */
    public static IValidationResult normal(int viewFlags){
        return new ValidationResult(0, "", viewFlags);
    }

    public static IValidationResult success()
    {
        // Type 4 is not 0, so ValidationManager's type != 0 checks treat a success result as not
        // normal.
        return new ValidationResult(4, "", 0);
    }

    @Override
    public int getType()
    {
        return mType;
    }



    @Override
    public String getMessage()
    {
        return mMessage;
    }

    @Override
    public int getFlags()
    {
        return mFlags;
    }

    /**
     * Sets the view flags of this {@link ValidationResult}
     *
     * @param flags The flags to apply
     */
    public void setFlags(int flags)
    {
        this.mFlags = flags;
    }
}
