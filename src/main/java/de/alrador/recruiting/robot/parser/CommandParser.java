package de.alrador.recruiting.robot.parser;

import de.alrador.recruiting.robot.commands.Command;
import de.alrador.recruiting.robot.commands.JumpCommand;
import de.alrador.recruiting.robot.commands.LeftCommand;
import de.alrador.recruiting.robot.commands.LightCommand;
import de.alrador.recruiting.robot.commands.RepeatCommand;
import de.alrador.recruiting.robot.commands.RightCommand;
import de.alrador.recruiting.robot.commands.WalkCommand;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Scanner;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Recursive-descent parser for "robot(N) { ... }". Scanner splits tokens on whitespace, so
 * "walk();", "{" and "}" must each stand alone.
 */
public class CommandParser {
   private Scanner scanner;
   private final Stack<List<Command>> commandLists = new Stack<>();
   private int level;

   /**
    * Valid only after parse, when the outermost list is the only stack entry.
    */
   public List<Command> getParsedCommands() {
      assert commandLists.size() == 1;
      return commandLists.peek();
   }

   public int getLevel() {
      return level;
   }


   public void parse(File file) throws ParserException, IOException {
      scanner = new Scanner(file);

      // The level is the N of the leading robot(N) token.
      level = robot();

      braceOpen();
      // The top-level list must be on the stack before commands() adds to it.
      commandLists.push(new ArrayList<>());
      commands();
      braceClosed();

      assert !scanner.hasNext();
   }

   private int robot() throws ParserException {
      Pattern robotPattern = Pattern.compile("robot\\((\\d+)\\)");
      Matcher matcher = robotPattern.matcher(scanner.next());
      if (!matcher.matches()) {
         throw new ParserException("robot command not recognized");
      }
      // Digits beyond int range make parseInt throw NumberFormatException.
      return Integer.parseInt(matcher.group(1));
   }

   private void braceOpen() throws ParserException {
      if (!Objects.equals(scanner.next(), "{")) {
         throw new ParserException("{ expected");
      }
   }

   private void braceClosed() throws ParserException {
      if (!Objects.equals(scanner.next(), "}")) {
         throw new ParserException("} expected");
      }
   }

   // Recursively parses commands and repeat blocks into the list on top of the stack.
   private void commands() throws ParserException {
      int repeat = repeat();
      // Recursion stops at the first token that is neither a repeat nor a command, such as "}",
      // which the caller then consumes.
      if (repeat >= 0) {
         braceOpen();
         commandLists.push(new ArrayList<>());
         commands();
         braceClosed();
         // Popping after the closing brace yields this block's list, so the following peek returns
         // the enclosing list.
         RepeatCommand cmd = new RepeatCommand(repeat, commandLists.pop());
         commandLists.peek().add(cmd);
         commands();
      } else {
         Optional<Command> command = command();
         if (command.isPresent()) {
            commandLists.peek().add(command.get());
            commands();
         }
      }
   }

   private int repeat() {
      Pattern repeatPattern = Pattern.compile("repeat\\((\\d+)\\)");
      if (scanner.hasNext(repeatPattern)) {
         Matcher matcher = repeatPattern.matcher(scanner.next());
         if (matcher.matches()) {
            return Integer.parseInt(matcher.group(1));
         }
      }
      // -1 means no repeat token. Since \d+ never yields a negative number, repeat(0) still opens
      // a block.
      return -1;
   }

   private Optional<Command> command() {
      Pattern commandPattern = Pattern.compile("(walk|light|left|jump|right)\\(\\);");
      // hasNext tests the whole token, so the matches() check below always succeeds.
      if (scanner.hasNext(commandPattern)) {
         Matcher matcher = commandPattern.matcher(scanner.next());
         if (matcher.matches()) {
            Optional<Command> command;
            switch (matcher.group(1)) {
               case "walk":
                  command = Optional.of(new WalkCommand());
                  break;
               case "light":
                  command = Optional.of(new LightCommand());
                  break;
               case "left":
                  command = Optional.of(new LeftCommand());
                  break;
               case "jump":
                  command = Optional.of(new JumpCommand());
                  break;
               case "right":
                  command = Optional.of(new RightCommand());
                  break;
               // The pattern admits only the five names above.
               default:
                  command = Optional.empty();
            }
            return command;
         }
      }
      return Optional.empty();
   }
}
