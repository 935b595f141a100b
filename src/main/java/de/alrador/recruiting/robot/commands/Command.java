/*
 * Empty marker interface that every command type in this package implements.
 */
package de.alrador.recruiting.robot.commands;

public interface Command {
}
