/*
 * Adds users and looks them up by guid, passing each call straight to the user DAO with no checks
 * of its own.
 */
package eu.jaldato.cloudserver.service;

import javax.inject.Inject;
import eu.jaldato.cloudserver.dao.UserDAO;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.User;

import javax.enterprise.context.ApplicationScoped;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import org.jboss.logging.Logger;

@ApplicationScoped
@AllArgsConstructor(onConstructor_ = @Inject)
@NoArgsConstructor
public class UserService {

    private static final Logger log = Logger.getLogger(UserService.class);

    private UserDAO userDAO;

    public void addUser(User user) {
        userDAO.insert(user);
    }

    public User getUserByGuid(String guid) {
        return userDAO.findById(guid);
    }
}
