package com.velnerel.xhero.util;

/**
 * Shared constant values.
 */
public class Constants {

    /**
     * Type of the SMS verification code sent before a password change. The server types are
     * 1 register, 2 reset/change, 3 login (see SendValidationCodeRequest's callers).
     */
    public static final int SMS_CODE_TYPE = 2;
}
