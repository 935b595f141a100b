/*
 * Each test writes a program to a file in a JUnit temporary directory and parses it. It then
 * checks the robot level, the exact runtime class of each parsed command, repeat counts and nested
 * sub-commands. Malformed input must give a specific error message, and a missing file must give
 * an IOException.
 */
package de.alrador.recruiting.robot.parser;

import de.alrador.recruiting.robot.commands.Command;
import de.alrador.recruiting.robot.commands.JumpCommand;
import de.alrador.recruiting.robot.commands.LeftCommand;
import de.alrador.recruiting.robot.commands.LightCommand;
import de.alrador.recruiting.robot.commands.RepeatCommand;
import de.alrador.recruiting.robot.commands.RightCommand;
import de.alrador.recruiting.robot.commands.WalkCommand;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class CommandParserTest {
   @TempDir
   Path dir;

   private CommandParser parse(String program) throws Exception {
      // Files.writeString truncates an existing file, so each call in rejectsMalformedPrograms
      // overwrites program.txt with the next program.
      Path file = Files.writeString(dir.resolve("program.txt"), program);
      CommandParser parser = new CommandParser();
      parser.parse(file.toFile());
      return parser;
   }

   private void assertClasses(List<Command> commands, Class<?>... classes) {
      // Classes are compared exactly and in order, so a subclass, an extra command or a different
      // order fails the assertion.
      assertEquals(List.of(classes), commands.stream().map(Object::getClass).toList());
   }

   @Test
   void parsesLevelAndCommandsInOrder() throws Exception {
      // The newline after the opening brace checks that line breaks between tokens are accepted.
      CommandParser parser = parse("robot(3) {\n walk(); light(); left(); jump(); right(); }");
      assertEquals(3, parser.getLevel());
      assertClasses(parser.getParsedCommands(),
            WalkCommand.class, LightCommand.class, LeftCommand.class, JumpCommand.class, RightCommand.class);
   }

   @Test
   void parsesNestedRepeatBlocks() throws Exception {
      List<Command> commands = parse("robot(1) { repeat(2) { walk(); repeat(3) { light(); } } jump(); }")
            .getParsedCommands();
      assertClasses(commands, RepeatCommand.class, JumpCommand.class);
      // Index 0 is repeat(2), whose sub-command at index 1 is repeat(3) holding a single light
      // command.
      RepeatCommand outer = (RepeatCommand) commands.get(0);
      assertEquals(2, outer.getRepeat());
      assertClasses(outer.getSubCommands(), WalkCommand.class, RepeatCommand.class);
      RepeatCommand inner = (RepeatCommand) outer.getSubCommands().get(1);
      assertEquals(3, inner.getRepeat());
      assertClasses(inner.getSubCommands(), LightCommand.class);
   }

   @Test
   void rejectsMalformedPrograms() {
      // A non-numeric level inside robot(...) is reported as an unrecognized robot command.
      assertEquals("robot command not recognized",
            assertThrows(ParserException.class, () -> parse("robot(x) { walk(); }")).getMessage());
      assertEquals("{ expected",
            assertThrows(ParserException.class, () -> parse("robot(1) walk(); }")).getMessage());
      // An unknown command such as fly() is reported as a missing closing brace at that point.
      assertEquals("} expected",
            assertThrows(ParserException.class, () -> parse("robot(1) { walk(); fly(); }")).getMessage());
      // A file that was never written makes parse throw IOException rather than ParserException.
      assertThrows(IOException.class, () -> new CommandParser().parse(new File(dir.toFile(), "missing.txt")));
   }
}
