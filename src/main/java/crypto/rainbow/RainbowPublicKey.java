/*
 * Rainbow public key holding docLength, quadratic and linear coefficient matrices, and the array
 * pk. equals compares all four, and hashCode folds them together with multiplier 37. getEncoded
 * writes them into a version 0 RainbowPublicKeyStructure, with pk as the scalar coefficients,
 * inside a DER SubjectPublicKeyInfo matching the reported X.509 format.
 */
package crypto.rainbow;

import asn1.ASN1Integer;
import asn1.DERNull;

import app.screens2.ScreenUtils;
import app.util.ComposeHelpers;

import java.security.PublicKey;

import pqcasn1.PQCObjectIdentifiers;
import pqcasn1.RainbowPublicKeyStructure;

import x509.AlgorithmIdentifier;
import x509.SubjectPublicKeyInfo;

public final class RainbowPublicKey implements PublicKey {
    public final int docLength;
    public final short[] pk;
    public final short[][] publicKeyLinear;
    public final short[][] publicKeyQuadratic;

    public RainbowPublicKey(int docLength, short[][] publicKeyQuadratic, short[][] publicKeyLinear, short[] pk) {
        this.docLength = docLength;
        this.publicKeyQuadratic = publicKeyQuadratic;
        this.publicKeyLinear = publicKeyLinear;
        this.pk = pk;
    }

    @Override // java.security.Key
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof RainbowPublicKey)) {
            return false;
        }
        RainbowPublicKey rainbowPublicKey = (RainbowPublicKey) obj;
        // The integer check comes first, so keys with different docLength return false before any
        // array is compared.
        if (this.docLength != rainbowPublicKey.docLength || !ComposeHelpers.shortMatricesEqual(this.publicKeyQuadratic, rainbowPublicKey.publicKeyQuadratic)) {
            return false;
        }
        short[][] ownLinear = this.publicKeyLinear;
        short[][] otherLinear = rainbowPublicKey.publicKeyLinear;
        // The other key's linear rows and pk are copied with copyShorts, and the copies are what
        // get compared against this key's arrays.
        short[][] linearCopy = new short[otherLinear.length][];
        for (int i = 0; i != otherLinear.length; i++) {
            linearCopy[i] = ScreenUtils.copyShorts(otherLinear[i]);
        }
        if (!ComposeHelpers.shortMatricesEqual(ownLinear, linearCopy)) {
            return false;
        }
        short[] ownPk = this.pk;
        short[] pkCopy = ScreenUtils.copyShorts(rainbowPublicKey.pk);
        return ComposeHelpers.shortArraysEqual(ownPk, pkCopy);
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        return "Rainbow";
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        RainbowPublicKeyStructure keyStructure = new RainbowPublicKeyStructure();
        keyStructure.version = new ASN1Integer(0L);
        keyStructure.docLength = new ASN1Integer(this.docLength);
        keyStructure.quadraticCoefficients = ComposeHelpers.shortMatrixToBytes(this.publicKeyQuadratic);
        keyStructure.linearCoefficients = ComposeHelpers.shortMatrixToBytes(this.publicKeyLinear);
        keyStructure.scalarCoefficients = ComposeHelpers.shortsToBytes(this.pk);
        AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(PQCObjectIdentifiers.rainbow, DERNull.INSTANCE);
        // encoded stays null if building or DER-encoding the structure throws, since any exception
        // is caught and dropped.
        byte[] encoded = null;
        try {
            encoded = new SubjectPublicKeyInfo(algorithmIdentifier, keyStructure).getEncoded("DER");
        } catch (Exception unused) {
        }
        return encoded;
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "X.509";
    }

    @Override // java.security.Key
    public final int hashCode() {
        // Example: docLength 10 with all array hashes zero gives 370, then 13690 after the
        // quadratic step and 506530 after the linear step; the pk hash is added last without a
        // further multiplication.
        return ScreenUtils.hashShorts(this.pk) + ((ScreenUtils.hashShortArrays(this.publicKeyLinear) + ((ScreenUtils.hashShortArrays(this.publicKeyQuadratic) + (this.docLength * 37)) * 37)) * 37);
    }
}
