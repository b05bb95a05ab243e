/*
 * Factory interface whose only method returns a BannerHolder of type VH.
 */
package com.example.lhp.mzbanner.holder;

public interface HolderCreator<VH extends BannerHolder> {
    VH createHolder();
}
