/*
 * Wraps a reflection Type after d_2.a canonicalizes it, caching its raw class and hash. Equality
 * is decided by d_2.d on the canonical types, and only between TypeTokens.
 */
package core.reflect;

import M8.d_2;

import java.lang.reflect.Type;
import java.util.Objects;

public final class TypeToken {
    public final int cachedHash;
    public final Class rawType;
    public final Type type;

    public TypeToken(Type type) {
        // A null type throws NullPointerException before any work is done.
        Objects.requireNonNull(type);
        Type canonical = d_2.a(type);
        this.type = canonical;
        this.rawType = d_2.g(canonical);
        this.cachedHash = canonical.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TypeToken) {
            return d_2.d(this.type, ((TypeToken) obj).type);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.cachedHash;
    }

    @Override
    public final String toString() {
        return d_2.j(this.type);
    }
}
