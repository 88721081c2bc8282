/*
 * Enumerates four values: server, messages, surveys and database.
 */
package app.mellelor;

public enum ChatService {
    SERVER,
    MESSAGES,
    SURVEYS,
    DATABASE
}
