/*
 * Three plain constants with no fields or behaviour of their own.
 */
package app.main;

public enum FooterMode {
  OAC, ABA, AAC
}
