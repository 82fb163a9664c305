/*
 * Declares a member-less marker annotation, kept in class files but not readable by reflection at
 * runtime.
 */
package app.annotations;

public @interface ScopeMarker {}
