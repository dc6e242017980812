/**
 * Plain holder of thirteen public int counters with no behavior; each starts at zero.
 */
public final class Metrics {
	public int metric01;
public int metric02;
public int metric03;
public int metric04;
public int metric05;
public int metric06;
public int metric07;
public int metric08;
public int metric09;
public int metric10;
public int metric11;
public int metric12;
public int metric13;
}
