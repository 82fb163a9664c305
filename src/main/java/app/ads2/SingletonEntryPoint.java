package app.ads2;

import hb.c_2;

/**
 * Aggregates the singleton-scope injector interfaces.
 */
public abstract class SingletonEntryPoint implements db.e_2, c_2.c_3, kb.a_2 { }
