/*
 * Declares an empty class with no fields or methods.
 */
package com.lorvavex.mirotapp.app.csmenu.help;

public class HelpDlg {
}
