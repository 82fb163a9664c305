package app.ads2;

import db.d_2;

import kc.b_2;

/**
 * Aggregates the view-level injector interfaces.
 */
public abstract class ViewEntryPoint implements d_2, kb.a_2, b_2 { }
