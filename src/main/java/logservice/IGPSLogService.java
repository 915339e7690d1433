// The GPS-log library's service interface, written from its callers (the library's source is not in the tree).
// Its class name is the bind action NTGPSLogService answers.
package logservice;

public interface IGPSLogService {
}
