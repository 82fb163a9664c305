package app.ads2;

import ib.b_2;

/**
 * Aggregates the broadcast receiver injector interfaces, including AppInjector.
 */
public abstract class ReceiverEntryPoint implements AppInjector, eb.a_2.a_3, b_2.b_3, ib.h_2.a_2, kb.a_2 { }
