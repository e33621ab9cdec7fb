// Stand-in for Firebase's component factory (not served).
package components;

public interface InstanceFactory {

    Object create(DependencyContainer container);
}
