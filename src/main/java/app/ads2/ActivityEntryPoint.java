package app.ads2;

import gc.c_2;

/**
 * Aggregates the activity-level injector interfaces in one type.
 */
public abstract class ActivityEntryPoint
    implements MainActivityInjector, L5.n_2, L5.p_2, db.a_2, hb.a_2.a_3, ib.f_2.a_2, kb.a_2, c_2 { }
