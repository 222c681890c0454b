package b.b.k;

public class h extends android.app.Activity {}
