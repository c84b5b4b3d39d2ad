package ru.solberen.king2;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
