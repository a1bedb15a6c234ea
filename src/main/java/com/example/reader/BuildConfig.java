package com.example.reader;

public final class BuildConfig {
}
