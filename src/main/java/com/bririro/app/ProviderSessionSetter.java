package com.bririro.app;

import com.bririro.data.local.entity.ProviderEntity;

/**
 * Kind 0 forwards a boolean flag; any other kind records the provider's user name and server.
 */
public final class ProviderSessionSetter implements y8.i_2 {
    public final int kind;

    public ProviderSessionSetter(int kind) {
        this.kind = kind;
    }

    public static final ProviderSessionSetter PROVIDER_SETTER = new ProviderSessionSetter(1);
    public static final ProviderSessionSetter BOOLEAN_SETTER = new ProviderSessionSetter(0);

    @Override
    public Object a(Object value, Z7.c_2 continuation) {
        if (kind != 0) {
            ProviderEntity p = (ProviderEntity) value;
            String user = p != null ? p.getUsername() : null;
            // A null user name, or one the s8 check rejects, is stored as null; the same rule
            // applies to the server value below.
            p6.g_2.i = user != null && !s8.j_2.O(user) ? user : null;
            String raw = null;
            if (p != null) {
                String url = p.getServerUrl();
                // A null provider or a null server URL leaves the stored server value null.
                raw = url != null ? p2.g_2.I(url) : null;
            }
            p6.g_2.j = raw != null && !s8.j_2.O(raw) ? raw : null;
        } else {
            // Kind 0 expects a Boolean value; anything else fails this cast.
            p6.g_2.c((Boolean) value);
        }
        return V7.F_2.a;
    }
}
