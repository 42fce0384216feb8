package com.google.firebase.crashlytics.internal.common;

// Stand-in for Crashlytics' core (obfuscated name d): holds the controller g that its background
// tasks report through. CrashlyticsCore extends it, so tasks given the core can reach g.
public class d {
    public a g;
}
