/*
 * Command without fields or methods, so it is identified only by its type.
 */
package de.alrador.recruiting.robot.commands;

public class LeftCommand implements Command {
}
