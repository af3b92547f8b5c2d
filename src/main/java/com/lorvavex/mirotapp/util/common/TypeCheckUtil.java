package com.lorvavex.mirotapp.util.common;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Input checks of the sign-up and account screens.
 */
public class TypeCheckUtil {

    // id: 4 to 20 letters or digits
    private static final Pattern ID_PATTERN = Pattern.compile("^[A-Za-z0-9]{4,20}$");

    // password: 8 to 20 visible ASCII characters with at least one letter, one digit and one
    // special character
    private static final Pattern PASS_PATTERN =
            Pattern.compile("^(?=.*[A-Za-z])(?=.*[0-9])(?=.*[^A-Za-z0-9])[\\x21-\\x7E]{8,20}$");

    public static boolean idValidate(String id) {
        return ID_PATTERN.matcher(id).matches();
    }

    public static boolean Passwrodvalidate(String pass) {
        return PASS_PATTERN.matcher(pass).matches();
    }

    public static boolean EmailValidate(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
