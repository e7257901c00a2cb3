/*
 * Login types with their wire numbers; UNRECOGNIZED (-1) stands for unknown numbers.
 */
package auth;

public enum LoginType {
   Guest(0),
   Email(1),
   MagicLink(2),
   Google(3),
   UNRECOGNIZED(-1);

   public final int number;

   private LoginType(int number) {
      this.number = number;
   }
}
