/*
 * Once parse returns, main reads the level and the parsed command list from the same parser. print
 * walks that list depth first and adds three spaces of indent for each nested RepeatCommand.
 */
import de.alrador.recruiting.robot.commands.Command;
import de.alrador.recruiting.robot.commands.RepeatCommand;
import de.alrador.recruiting.robot.parser.CommandParser;
import de.alrador.recruiting.robot.parser.ParserException;

import java.io.File;
import java.io.IOException;
import java.util.List;

// Parses the robot program named on the command line and prints its level and command tree.
public class PrintProgram {
   public static void main(String[] args) throws IOException {
      CommandParser parser = new CommandParser();
      try {
         // args[0] must be present; with no arguments this line throws
         // ArrayIndexOutOfBoundsException before any parsing.
         parser.parse(new File(args[0]));
      } catch (ParserException e) {
         System.err.println("ParserException: " + e.getMessage());
         // Exiting here keeps the level and command tree of a failed parse from being printed.
         System.exit(1);
      }
      System.out.println("level " + parser.getLevel());
      print(parser.getParsedCommands(), "   ");
   }

   private static void print(List<Command> commands, String indent) {
      for (Command command : commands) {
         if (command instanceof RepeatCommand repeat) {
            System.out.println(indent + "repeat " + repeat.getRepeat());
            // Recursion prints a repeat's sub-commands one indent level deeper than the repeat
            // line itself.
            print(repeat.getSubCommands(), indent + "   ");
         } else {
            System.out.println(indent + command.getClass().getSimpleName());
         }
      }
   }
}
