// Stand-in for FirebaseUI Auth (not served): an AuthUI per FirebaseApp and the sign-in providers
// chosen with the email, Google and phone builders.
package com.firebase.ui.auth;

import java.io.Serializable;
import java.util.IdentityHashMap;

import f.k.d.FirebaseApp;

public final class AuthUI {
    public static final IdentityHashMap<FirebaseApp, AuthUI> f_4 = new IdentityHashMap<>();

    public final FirebaseApp a_4;

    public AuthUI(FirebaseApp app) {
        a_4 = app;
    }

    public static final class IdpConfig implements Serializable {
        public final String d_5;

        IdpConfig(String providerId) {
            d_5 = providerId;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof IdpConfig && d_5.equals(((IdpConfig) o).d_5);
        }

        @Override
        public int hashCode() {
            return d_5.hashCode();
        }

        public static class Builder {
            private final String providerId;

            Builder(String providerId) {
                this.providerId = providerId;
            }

            /**
             * This stub's builders take no options, so each config holds only its provider ID,
             * while the library's builders accept provider settings.
             */
            public IdpConfig a() {
                return new IdpConfig(providerId);
            }
        }

        public static final class c_2 extends Builder {
            public c_2() {
                super("password");
            }
        }

        public static final class e_2 extends Builder {
            public e_2() {
                super("google.com");
            }
        }

        public static final class d_2 extends Builder {
            public d_2() {
                super("phone");
            }
        }
    }
}
