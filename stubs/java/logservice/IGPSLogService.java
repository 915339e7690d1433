// Stand-in for the GPS-log library's service interface (the jaltator GPS-log library is served by no registry).
// Its class name is the bind action NTGPSLogService answers.
package logservice;

public interface IGPSLogService {
}
