/*
 * Holds a repeat count and a list of sub-commands, which may include nested RepeatCommands.
 */
package de.alrador.recruiting.robot.commands;

import java.util.List;

public class RepeatCommand implements Command {
   private final List<Command> subCommands;
   private final int repeat;

   public RepeatCommand(int repeat, List<Command> subCommands) {
      this.repeat = repeat;
      // The list reference is stored as given, not copied.
      this.subCommands = subCommands;
   }

   public List<Command> getSubCommands() {
      return subCommands;
   }

   public int getRepeat() {
      return repeat;
   }
}
