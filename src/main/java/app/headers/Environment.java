/*
 * Deployment environments; only LOCAL and AWSTEST count as testing.
 */
package app.headers;

public enum Environment {
   LOCAL,
   AWSTEST,
   AWSPROD,
   AUSWERTUNG;

   public boolean isForTesting() {
      return this == LOCAL || this == AWSTEST;
   }
}
