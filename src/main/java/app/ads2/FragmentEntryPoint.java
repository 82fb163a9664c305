package app.ads2;

import Dc.b_2;
import Dc.d_2;

import Fc.H_2;
import Fc.d0_2;

import h5.c_2;

import i5.Q_2;

/**
 * Aggregates the fragment-level injector interfaces.
 */
public abstract class FragmentEntryPoint
    implements c_2, Q_2, db.c_2, hb.a_2.b_2, kb.a_2, lc.c_2,
        lc.m_2, lc.n_2, oc.c_2, b_2, d_2, Fc.b_2, Fc.m_2, Fc.z_2, H_2, d0_2 { }
