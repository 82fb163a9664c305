package app.ads2;

import db.b_2;

/**
 * Aggregates the service-level injector interfaces.
 */
public abstract class ServiceEntryPoint implements b_2, ib.a_2.a_3, ib.b_2.d_2, kb.a_2 { }
