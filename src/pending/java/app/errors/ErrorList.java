/*
 * A List that is also an ErrorSource, declaring no members of its own.
 */
package app.errors;

import java.util.List;

import source.ErrorSource;

public interface ErrorList extends List, ErrorSource {
}
