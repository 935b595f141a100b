/*
 * Checked exception whose message says why CommandParser.parse rejected a program.
 */
package de.alrador.recruiting.robot.parser;

public class ParserException extends Exception {
   public ParserException(String message) {
      super(message);
   }
}
