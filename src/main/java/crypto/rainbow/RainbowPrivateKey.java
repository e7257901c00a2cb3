/*
 * Rainbow private key made of the matrices A1i and A2, the arrays b1, b2 and vi, and a list of
 * layers. equals and hashCode both cover each of these. getEncoded writes them into a version 1
 * RainbowPrivateKeyStructure wrapped in a PKCS#8 PrivateKeyInfo under the Rainbow algorithm
 * identifier.
 */
package crypto.rainbow;

import asn1.ASN1Integer;
import asn1.DERNull;

import app.screens2.ScreenUtils;
import app.util.ComposeHelpers;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

import pkcs.PrivateKeyInfo;

import pqcasn1.PQCObjectIdentifiers;
import pqcasn1.RainbowPrivateKeyStructure;

import rainbowmath.Layer;

import x509.AlgorithmIdentifier;

public final class RainbowPrivateKey implements PrivateKey {
    public final short[] b1;
    public final short[] b2;
    public final Layer[] layers;
    public final int[] vi;
    public final short[][] A1i;
    public final short[][] A2;

    public RainbowPrivateKey(short[][] A1i, short[] b1, short[][] A2, short[] b2, int[] vi, Layer[] layers) {
        this.A1i = A1i;
        this.b1 = b1;
        this.A2 = A2;
        this.b2 = b2;
        this.vi = vi;
        this.layers = layers;
    }

    @Override // java.security.Key
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof RainbowPrivateKey)) {
            return false;
        }
        RainbowPrivateKey rainbowPrivateKey = (RainbowPrivateKey) obj;
        // All component checks run before the layer checks; a false here survives the loop below
        // because &= can only clear equal, never set it.
        boolean equal = ComposeHelpers.shortMatricesEqual(this.A1i, rainbowPrivateKey.A1i) && ComposeHelpers.shortMatricesEqual(this.A2, rainbowPrivateKey.A2) && ComposeHelpers.shortArraysEqual(this.b1, rainbowPrivateKey.b1) && ComposeHelpers.shortArraysEqual(this.b2, rainbowPrivateKey.b2) && Arrays.equals(this.vi, rainbowPrivateKey.vi);
        // Comparing lengths first keeps the loop from indexing past the end of the other key's
        // layers.
        if (this.layers.length != rainbowPrivateKey.layers.length) {
            return false;
        }
        for (int index = this.layers.length - 1; index >= 0; index--) {
            equal &= this.layers[index].equals(rainbowPrivateKey.layers[index]);
        }
        return equal;
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        return "Rainbow";
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        RainbowPrivateKeyStructure keyStructure = new RainbowPrivateKeyStructure();
        keyStructure.version = new ASN1Integer(1L);
        keyStructure.a1Inverse = ComposeHelpers.shortMatrixToBytes(this.A1i);
        keyStructure.b1 = ComposeHelpers.shortsToBytes(this.b1);
        keyStructure.a2Inverse = ComposeHelpers.shortMatrixToBytes(this.A2);
        keyStructure.b2 = ComposeHelpers.shortsToBytes(this.b2);
        byte[] viBytes = new byte[this.vi.length];
        // Each vi entry is narrowed with a byte cast, keeping only its low 8 bits; 300 would be
        // stored as 44.
        for (int i = 0; i < this.vi.length; i++) {
            viBytes[i] = (byte) this.vi[i];
        }
        keyStructure.vi = viBytes;
        keyStructure.layers = this.layers;
        try {
            return new PrivateKeyInfo(new AlgorithmIdentifier(PQCObjectIdentifiers.rainbow, DERNull.INSTANCE), keyStructure, null, null).getEncoded();
        } catch (IOException unused) {
            return null;
        }
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override // java.security.Key
    public final int hashCode() {
        // Components are folded in with multiplier 37 in the order layer count, A1i, b1, A2, b2,
        // vi. With two layers and all component hashes zero this gives 74, then 138687914 after
        // four multiplications. Layer hashes are folded in after that, last layer first, and int
        // overflow wraps.
        int hash = ScreenUtils.hashInts(this.vi) + ((ScreenUtils.hashShorts(this.b2) + ((ScreenUtils.hashShortArrays(this.A2) + ((ScreenUtils.hashShorts(this.b1) + ((ScreenUtils.hashShortArrays(this.A1i) + (this.layers.length * 37)) * 37)) * 37)) * 37)) * 37);
        for (int index = this.layers.length - 1; index >= 0; index--) {
            hash = (hash * 37) + this.layers[index].hashCode();
        }
        return hash;
    }
}
